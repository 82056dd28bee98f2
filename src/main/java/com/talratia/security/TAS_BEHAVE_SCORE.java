package com.talratia.security;

/**
 * Native behaviour score record; only passed to the native calls that fill it.
 */
public class TAS_BEHAVE_SCORE {
}
