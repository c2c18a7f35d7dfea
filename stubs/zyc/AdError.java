package zyc;

/**
 * Stand-in for the ad SDK's error, which is not rebuilt here.
 */
public class AdError {
}
