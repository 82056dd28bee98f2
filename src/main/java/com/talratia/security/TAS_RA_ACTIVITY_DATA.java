package com.talratia.security;

/**
 * Native activity data reported with a user activity; only passed to the native calls that fill it.
 */
public class TAS_RA_ACTIVITY_DATA {
}
