/*
 * Builds and maintains a MaterialButton's background: a RippleDrawable whose content is an
 * InsetDrawable around a two-layer LayerDrawable, and whose mask is a white shape. The two layers
 * are a transparent inner shape with a surface or transparent stroke, then the tinted, stroked
 * background shape. The fields hold the style values createBackground reads, so they must be set
 * before it runs. The getters dig the shape drawables back out of layerDrawable and return null
 * until a background exists. setShapeAppearance, updatePadding and updateColors push later changes
 * into those drawables.
 */
package ui.button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.ripple.RippleDrawableCompat;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.soldevex.starlive.R;

public class MaterialButtonHelper {

    public final MaterialButton button;

    /**
     * Shape given to every MaterialShapeDrawable that createBackground builds; setShapeAppearance
     * also pushes new values into the existing ones.
     */
    public ShapeAppearanceModel shapeAppearance;

    /**
     * Insets given to the InsetDrawable around the shape layers; updatePadding shifts the button's
     * padding by the change in the top and bottom insets.
     */
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;

    public int cornerRadius;
    public int strokeWidth;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public boolean checkedState;
    public int elevation;

    public Drawable fillDrawable;

    /**
     * When true, the inner shape's stroke uses the theme's colorSurface instead of transparent.
     */
    public boolean useSurfaceColor = false;

    public boolean backgroundCreated = false;

    public boolean configured = false;

    /**
     * Holds the RippleDrawable installed as the button background; null until createBackground
     * runs.
     */
    public LayerDrawable layerDrawable;

    public MaterialButtonHelper(MaterialButton button, ShapeAppearanceModel shapeAppearance) {
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }

    @Nullable
    public RippleDrawableCompat getRippleLayer() {
        // Returns layer 2 when there are three or more layers, layer 1 when there are exactly two,
        // and null otherwise.
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
            if (layerDrawable.getNumberOfLayers() > 2) {
                return (RippleDrawableCompat) layerDrawable.getDrawable(2);
            } else {
                return (RippleDrawableCompat) layerDrawable.getDrawable(1);
            }
        } else {
            return null;
        }
    }

    @Nullable
    public MaterialShapeDrawable getBackgroundDrawable() {
        return getShapeDrawable(false);
    }


    @Nullable
    public final MaterialShapeDrawable getShapeDrawable(boolean forRippleLayer) {
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
            // Layer 0 is an InsetDrawable wrapping the stroke layer and the background layer.
            LayerDrawable layer =
                    (LayerDrawable)
                            ((InsetDrawable) (layerDrawable.getDrawable(0))).getDrawable();
            // Inside that wrapper, index 0 is the transparent inner shape and index 1 is the
            // tinted background shape.
            return (MaterialShapeDrawable) layer.getDrawable(forRippleLayer ? 0 : 1);
        }
        return null;
    }

    @Nullable
    public final MaterialShapeDrawable getInnerShapeDrawable() {
        return getShapeDrawable(true);
    }

    public void setShapeAppearance(@NonNull ShapeAppearanceModel shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        // Before createBackground runs these lookups return null, so only the field is updated.
        if (getBackgroundDrawable() != null) {
            MaterialShapeDrawable background = getBackgroundDrawable();
            background.drawableState.shapeAppearance = shapeAppearance;
            background.invalidateSelf();
        }
        if (getInnerShapeDrawable() != null) {
            MaterialShapeDrawable innerShape = getInnerShapeDrawable();
            innerShape.drawableState.shapeAppearance = shapeAppearance;
            innerShape.invalidateSelf();
        }

        if (getRippleLayer() != null) {
            getRippleLayer().setShapeAppearanceModel(shapeAppearance);
        }
    }

    public final void updatePadding(int top,int bottom){
        int previousPaddingStart = button.getPaddingStart();
        int previousPaddingTop = button.getPaddingTop();
        int previousPaddingEnd = button.getPaddingEnd();
        int previousPaddingBottom = button.getPaddingBottom();
        int previousInsetTop = insetTop;
        int previousInsetBottom = insetBottom;
        insetBottom = bottom;
        insetTop = top;
        if (!backgroundCreated) {
            createBackground();
        }

        // Padding moves by the inset change so the content area follows the inset. With top
        // padding 10, old inset 4 and new inset 6, the top padding becomes 10 + 6 - 4 = 12. Start
        // and end padding stay as they were.
        button.setPaddingRelative(
                previousPaddingStart,
                previousPaddingTop + top - previousInsetTop,
                previousPaddingEnd,
                previousPaddingBottom + bottom - previousInsetBottom);
    }


    public final void createBackground() {
        MaterialShapeDrawable backgroundDrawable =
                new MaterialShapeDrawable(shapeAppearance);
        backgroundDrawable.initializeElevationOverlay(button.getContext());
        backgroundDrawable.setTintList(tintList);
        // With no mode set, the drawable keeps its default tint mode.
        if (tintMode != null) {
            backgroundDrawable.setTintMode(tintMode);
        }

        backgroundDrawable.setStroke(strokeWidth, strokeColor);

        MaterialShapeDrawable rippleDrawable =
                new MaterialShapeDrawable(shapeAppearance);
        rippleDrawable.setTint(Color.TRANSPARENT);
        // Same width as the real stroke, using the value MaterialColors.getColor gives for R.attr.colorSurface when
        // useSurfaceColor is set, otherwise transparent.
        rippleDrawable.setStroke(
                strokeWidth, useSurfaceColor
                        ? MaterialColors.getColor(button, R.attr.colorSurface)
                        : Color.TRANSPARENT);
        fillDrawable =
                new MaterialShapeDrawable(shapeAppearance);
        // fillDrawable becomes the RippleDrawable's mask, which limits the ripple to the button's
        // shape. Only the mask's shape and alpha count, so opaque white covers the shape fully.
        fillDrawable.setTint(Color.WHITE);

        ColorStateList rippleColorStateList = RippleUtils.sanitizeRippleDrawableColor(rippleColor);
        Drawable[] layers = {rippleDrawable, backgroundDrawable};
        LayerDrawable rippleLayerDrawable = new LayerDrawable(layers);
        InsetDrawable insetRipple = new InsetDrawable(rippleLayerDrawable,
                insetLeft, insetTop, insetRight, insetBottom);
        // layerDrawable is assigned here, so the getBackgroundDrawable call below must come after
        // this line to find the background shape.
        button.setInternalBackground(layerDrawable = new RippleDrawable(rippleColorStateList, insetRipple, fillDrawable));
        MaterialShapeDrawable buttonMaterialShapeDrawable = getBackgroundDrawable();
        if (buttonMaterialShapeDrawable != null) {
            buttonMaterialShapeDrawable.setElevation(elevation);
        }


    }

    /**
     * Updates the strokes of the background and inner shape drawables in the button.
     */
    public final void updateColors() {
        MaterialShapeDrawable buttonMaterialShapeDrawable = getBackgroundDrawable();
        MaterialShapeDrawable innerShapeDrawable = getInnerShapeDrawable();
        // Without a background nothing is updated, and the inner stroke is refreshed only together
        // with the outer one.
        if (buttonMaterialShapeDrawable != null) {
            buttonMaterialShapeDrawable.setStroke(strokeWidth, strokeColor);

            if (innerShapeDrawable != null) {
                innerShapeDrawable.setStroke(
                        strokeWidth,
                        useSurfaceColor ? MaterialColors.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT);
            }
        }
    }

}
