/*
 * Holds the custom broadcast permission name as a compile-time string constant.
 */
package com.pelrebex.EnjoyGame;

public final class Manifest {
    public final static class permission {
        public final static String KW_SDK_BROADCAST = "com.pelrebex.EnjoyGame.permission.KW_SDK_BROADCAST";
        
    }
}
