package zyc;

/**
 * Like ChloralumBaseProvider, a provider with no table.
 */
public class RostellateBaseProvider extends ChloralumBaseProvider {
}
