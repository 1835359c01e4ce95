package app.bottomappbar;

import app.drawing.ResourceEncoder;

/**
 * Five mutable floats, all defaulting to zero until assigned.
 */
public class BottomAppBarState extends ResourceEncoder implements Cloneable{
    public float fabCornerSize;
    public float cradleVerticalOffset;
    public float horizontalOffset;
    public float cradleMargin;
    public float cradleRadius;
}
