/*
 * Stand-in for the registration check, which is not part of this source.
 * It always answers 1, unregistered; nothing makes it answer 0.
 */
package com.ralrito.devenv;

public final class VersionProvider {

   public int getVersion() {
      return 1;
   }
}
