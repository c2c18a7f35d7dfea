/*
 * Publishes ChloralumBaseProvider under this package as an empty subclass adding nothing.
 */
package com.zendafen;

import zyc.ChloralumBaseProvider;

public class ChloralumProvider extends ChloralumBaseProvider {

}
