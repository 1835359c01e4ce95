/*
 * Plain holder: an EdgeTreatment subclass, marked Cloneable, that adds five public float fields
 * and no behaviour of its own.
 */
package app.bottomappbar;

import com.google.android.material.shape.EdgeTreatment;

public class BottomAppBarState extends EdgeTreatment implements Cloneable{
    public float fabCornerSize;
    public float cradleVerticalOffset;
    public float horizontalOffset;
    public float cradleMargin;
    public float cradleRadius;
}
