package com.ralrito.devenv;

/**
 * Marker pushed for the table element.
 */
public final class Table
{
}
