package org.litepal.crud;

/**
 * Stand-in for LitePal's LitePalSupport (not served): the base of the stored entities. Nothing of
 * it is called here, so it holds nothing.
 */
public class LitePalSupport {
}
