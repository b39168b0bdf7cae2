/*
 * An empty class in the views package with no fields or methods.
 */
package com.weltano.raybent.views;

public class AssetManager {
}
