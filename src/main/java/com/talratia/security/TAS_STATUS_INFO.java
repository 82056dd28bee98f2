package com.talratia.security;

/**
 * Native status record; only passed to the native calls that fill it.
 */
public class TAS_STATUS_INFO {
}
