/*
 * Publishes RostellateBaseProvider under this package as an empty subclass adding nothing.
 */
package com.dalsavex;

import zyc.RostellateBaseProvider;

public class RostellateProvider extends RostellateBaseProvider {

}
