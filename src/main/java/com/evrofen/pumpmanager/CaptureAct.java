/*
 * Reuses the barcode library's capture activity unchanged under this app's own class name.
 */
package com.evrofen.pumpmanager;

import com.journeyapps.barcodescanner.CaptureActivity;

public class CaptureAct extends CaptureActivity {
}
