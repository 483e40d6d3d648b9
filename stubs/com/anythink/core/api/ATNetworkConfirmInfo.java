package com.anythink.core.api;

/**
 * Stand-in for the AnyThink (TopOn) ad SDK's ATNetworkConfirmInfo (a download confirmation), which
 * is not served. The stand-in's ads download nothing, so none is ever made.
 */
public class ATNetworkConfirmInfo {
}
