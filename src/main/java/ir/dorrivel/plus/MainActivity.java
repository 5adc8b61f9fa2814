/*
 * Declares the app's Android activity, with all behavior inherited from Capacitor's
 * BridgeActivity.
 */
package ir.dorrivel.plus;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
