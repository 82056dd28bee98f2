package com.talratia.security;

/**
 * Native risk assessment record; only passed to the native calls that fill it.
 */
public class TAS_RA_RISK_ASSESSMENT {
}
