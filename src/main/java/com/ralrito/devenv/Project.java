package com.ralrito.devenv;

/**
 * Marker pushed for the project element.
 */
public final class Project
{
}
