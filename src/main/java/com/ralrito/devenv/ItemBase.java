package com.ralrito.devenv;

/**
 * Visitor that each setting is handed to; both visits do nothing by default.
 */
public abstract class ItemBase
{
	/**
	 * Subclasses override only the visit they need; the other stays empty.
	 */
	public void visit(FileSet fs)
	{
	}

	public void visit(TextValue tv)
	{
	}
}
