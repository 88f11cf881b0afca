// Stand-in for the TopOn ad SDK, an ad service that is not rebuilt here.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
