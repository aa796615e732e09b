/*
 * Binds the swipe header row of a line-up section: a LinearLayout root, a HomeSwipeHeaderView and
 * a shadow ImageView. A color model supplies ten observed LiveData values (ids 0 to 9), and a
 * style supplies margins and paddings. Setters and LiveData callbacks only set bits in mDirtyFlags
 * and request a rebind; executeBindings snapshots the bits, re-reads the values whose masks they
 * hit and applies them through BindingAdapterKt helpers. Nine of the values go together to one
 * header adapter, so a change in any of them re-reads and re-applies all nine, while the line
 * color and the style values are handled apart.
 */
package com.dalnevan.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.home.BR;
import com.dalnevan.home.style.HomeLineUpSwipeStyle;
import com.dalnevan.home.viewHolder.HomeLineUpSwipeHolder;
import com.dalnevan.style_center.helpers.StyleMutableLiveData;

/**
 * Bits of mDirtyFlags: 0x1 sticky background, 0x2 previous, 0x4 title text color, 0x8 background,
 * 0x10 title font, 0x20 icon, 0x40 gradient, 0x80 line color, 0x100 disable color, 0x200 next
 * (each a LiveData change), 0x400 color model set, 0x800 style set, 0x1000 full rebind.
 */
public class ItemHomeLineupSwipeBindingImpl extends ItemHomeLineupSwipeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are bound by id alone, so mapBindings fills only the three tagged slots: 0 the
        // root LinearLayout, 1 the header view, 2 the shadow image.
        sViewsWithIds = null;
    }
    // values
    private long mDirtyFlags = -1L;

    public ItemHomeLineupSwipeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 3 must match the indices the private constructor reads from the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHomeLineupSwipeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the count of local field ids, one per color-model LiveData, registered in
        // executeBindings and routed back through onFieldChange.
        super(bindingComponent, root, 10
            , (android.widget.LinearLayout) bindings[0]
            , (com.dalnevan.home.views.HomeSwipeHeaderView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // The tags that let mapBindings find these views are reset to null once they are held in
        // fields; setRootTag then links the root view to this binding.
        this.parent.setTag(null);
        this.stvHome.setTag(null);
        this.vShadow.setTag(null);
        setRootTag(root);
        // The first pass runs every block; with no color model or style set, every color, the
        // title font, the margins and the paddings are applied as 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment replaces any pending bits, which 0x1000 already covers.
        synchronized(this) {
                // bit 0x1000 is part of every binding mask and forces a full rebind
                mDirtyFlags = 0x1000L;
        }
        // requestRebind asks for a later executeBindings pass instead of updating views here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a LiveData change not yet bound, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a value by its BR id to the typed setter; a wrong object type for a known id
        // fails in the cast with ClassCastException, and an unknown id returns false so the caller
        // can tell this layout has no such variable.
        boolean variableSet = true;
        if (BR.color == variableId) {
            setColor((HomeLineUpSwipeHolder.ColorModel) variable);
        }
        else if (BR.style == variableId) {
            setStyle((HomeLineUpSwipeStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setColor(@Nullable HomeLineUpSwipeHolder.ColorModel Color) {
        // Bit 0x400 lies in masks 0x17ff, 0x177f, 0x1480 and 0x1408, so a new color model
        // re-registers all ten LiveData ids on the new model's values and reapplies every color,
        // but leaves margins and paddings alone.
        this.mColor = Color;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.color);
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable HomeLineUpSwipeStyle Style) {
        // Bit 0x800 lies only in masks 0x1800. Example: 0x800 & 0x17ff is 0, so the whole color
        // block is skipped and only the four spacing values are re-read and applied.
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.style);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id n is handled by setting bit 1 << n, e.g. id 7, the line color, sets
        // 0x80; ids outside 0 to 9 return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeColorSwStickyBgColor((com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeColorSwPrevious((com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeColorSwTextTileColor((com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeColorSwBgColor((com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeColorSwTitleFont((com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeColorSwIconColor((com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeColorSwMainGradientDateLeftRightColor((com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeColorSwLineColor((com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeColorSwDisableColor((com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeColorSwNext((com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeColorSwStickyBgColor(StyleMutableLiveData<Integer> ColorSwStickyBgColor, int fieldId) {
        // As in every handler below, only a whole-object change (BR._all) marks the bit, and
        // returning true tells the base class to request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeColorSwPrevious(StyleMutableLiveData<Integer> ColorSwPrevious, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeColorSwTextTileColor(StyleMutableLiveData<Integer> ColorSwTextTileColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeColorSwBgColor(StyleMutableLiveData<Integer> ColorSwBgColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 is also part of mask 0x1408, so a background change updates both the
                    // root background and the header view.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeColorSwTitleFont(StyleMutableLiveData<Integer> ColorSwTitleFont, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // The title font value is observed and unboxed like the colors and reaches the
                    // header adapter as an int.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeColorSwIconColor(StyleMutableLiveData<Integer> ColorSwIconColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeColorSwMainGradientDateLeftRightColor(StyleMutableLiveData<Integer> ColorSwMainGradientDateLeftRightColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeColorSwLineColor(StyleMutableLiveData<Integer> ColorSwLineColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x80 is the one LiveData bit left out of mask 0x177f, so a line color
                    // change skips the header adapter and only refreshes vShadow.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeColorSwDisableColor(StyleMutableLiveData<Integer> ColorSwDisableColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeColorSwNext(StyleMutableLiveData<Integer> ColorSwNext, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change that arrives while views
            // are being set marks a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorSwLineColorGetValueSafeUnboxColorSwLineColorGetValue = 0;
        int colorSwMainGradientDateLeftRightColorGetValueSafeUnboxColorSwMainGradientDateLeftRightColorGetValue = 0;
        java.lang.Integer colorSwPreviousGetValue = null;
        com.dalnevan.home.viewHolder.HomeLineUpSwipeHolder.ColorModel color = mColor;
        int colorSwTitleFontGetValueSafeUnboxColorSwTitleFontGetValue = 0;
        com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer> colorSwTextTileColor = null;
        int colorSwStickyBgColorGetValueSafeUnboxColorSwStickyBgColorGetValue = 0;
        com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer> colorSwBgColor = null;
        int colorSwIconColorGetValueSafeUnboxColorSwIconColorGetValue = 0;
        com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer> colorSwLineColor = null;
        com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer> colorSwDisableColor = null;
        java.lang.Integer colorSwStickyBgColorGetValue = null;
        HomeLineUpSwipeStyle style = mStyle;
        java.lang.Integer colorSwBgColorGetValue = null;
        java.lang.Integer colorSwDisableColorGetValue = null;
        java.lang.Integer colorSwNextGetValue = null;
        java.lang.Integer colorSwIconColorGetValue = null;
        com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer> colorSwPrevious = null;
        int colorSwBgColorGetValueSafeUnboxColorSwBgColorGetValue = 0;
        int colorSwTextTileColorGetValueSafeUnboxColorSwTextTileColorGetValue = 0;
        com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer> colorSwTitleFont = null;
        int styleMarginTop = 0;
        int styleMarginBottom = 0;
        java.lang.Integer colorSwTextTileColorGetValue = null;
        com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer> colorSwMainGradientDateLeftRightColor = null;
        com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer> colorSwNext = null;
        com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer> colorSwStickyBgColor = null;
        java.lang.Integer colorSwTitleFontGetValue = null;
        int stylePaddingBottom = 0;
        java.lang.Integer colorSwLineColorGetValue = null;
        int stylePaddingTop = 0;
        com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer> colorSwIconColor = null;
        java.lang.Integer colorSwMainGradientDateLeftRightColorGetValue = null;
        int colorSwPreviousGetValueSafeUnboxColorSwPreviousGetValue = 0;
        int colorSwDisableColorGetValueSafeUnboxColorSwDisableColorGetValue = 0;
        int colorSwNextGetValueSafeUnboxColorSwNextGetValue = 0;

        // Mask 0x17ff is every bit except the style bit 0x800, that is, any change to a color
        // source; the two inner masks split it into the nine header values and the line color.
        if ((dirtyFlags & 0x17ffL) != 0) {


            // Mask 0x177f is 0x17ff without 0x80. All nine header values are re-read together
            // because one adapter takes them all; e.g. a change of only the background (0x8) still
            // reloads the other eight and re-registers ids 0 to 6, 8 and 9.
            if ((dirtyFlags & 0x177fL) != 0) {

                    if (color != null) {
                        // read color.swStickyBgColor
                        colorSwStickyBgColor = color.getSwStickyBgColor();
                    }
                    // Registration comes before the value read, so id 0 observes the same LiveData
                    // whose value is bound; with a null color model it is given null.
                    updateLiveDataRegistration(0, colorSwStickyBgColor);


                    if (colorSwStickyBgColor != null) {
                        // read color.swStickyBgColor.getValue()
                        colorSwStickyBgColorGetValue = colorSwStickyBgColor.getValue();
                    }


                    // read safeUnbox(color.swStickyBgColor.getValue())
                    colorSwStickyBgColorGetValueSafeUnboxColorSwStickyBgColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(colorSwStickyBgColorGetValue);

                    // Each following group repeats these steps for its own id: fetch the LiveData,
                    // register it, read and unbox its value.
                    if (color != null) {
                        // read color.swPrevious
                        colorSwPrevious = color.getSwPrevious();
                    }
                    updateLiveDataRegistration(1, colorSwPrevious);


                    if (colorSwPrevious != null) {
                        // read color.swPrevious.getValue()
                        colorSwPreviousGetValue = colorSwPrevious.getValue();
                    }


                    // read safeUnbox(color.swPrevious.getValue())
                    colorSwPreviousGetValueSafeUnboxColorSwPreviousGetValue = androidx.databinding.ViewDataBinding.safeUnbox(colorSwPreviousGetValue);

                    if (color != null) {
                        // read color.swTextTileColor
                        colorSwTextTileColor = color.getSwTextTileColor();
                    }
                    updateLiveDataRegistration(2, colorSwTextTileColor);


                    if (colorSwTextTileColor != null) {
                        // read color.swTextTileColor.getValue()
                        colorSwTextTileColorGetValue = colorSwTextTileColor.getValue();
                    }


                    // read safeUnbox(color.swTextTileColor.getValue())
                    colorSwTextTileColorGetValueSafeUnboxColorSwTextTileColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(colorSwTextTileColorGetValue);

                    if (color != null) {
                        // read color.swBgColor
                        colorSwBgColor = color.getSwBgColor();
                    }
                    updateLiveDataRegistration(3, colorSwBgColor);


                    if (colorSwBgColor != null) {
                        // read color.swBgColor.getValue()
                        colorSwBgColorGetValue = colorSwBgColor.getValue();
                    }


                    // read safeUnbox(color.swBgColor.getValue())
                    colorSwBgColorGetValueSafeUnboxColorSwBgColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(colorSwBgColorGetValue);

                    if (color != null) {
                        // read color.swTitleFont
                        colorSwTitleFont = color.getSwTitleFont();
                    }
                    updateLiveDataRegistration(4, colorSwTitleFont);


                    if (colorSwTitleFont != null) {
                        // read color.swTitleFont.getValue()
                        colorSwTitleFontGetValue = colorSwTitleFont.getValue();
                    }


                    // read safeUnbox(color.swTitleFont.getValue())
                    colorSwTitleFontGetValueSafeUnboxColorSwTitleFontGetValue = androidx.databinding.ViewDataBinding.safeUnbox(colorSwTitleFontGetValue);

                    if (color != null) {
                        // read color.swIconColor
                        colorSwIconColor = color.getSwIconColor();
                    }
                    updateLiveDataRegistration(5, colorSwIconColor);


                    if (colorSwIconColor != null) {
                        // read color.swIconColor.getValue()
                        colorSwIconColorGetValue = colorSwIconColor.getValue();
                    }


                    // read safeUnbox(color.swIconColor.getValue())
                    colorSwIconColorGetValueSafeUnboxColorSwIconColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(colorSwIconColorGetValue);

                    if (color != null) {
                        // read color.swMainGradientDateLeftRightColor
                        colorSwMainGradientDateLeftRightColor = color.getSwMainGradientDateLeftRightColor();
                    }
                    updateLiveDataRegistration(6, colorSwMainGradientDateLeftRightColor);


                    if (colorSwMainGradientDateLeftRightColor != null) {
                        // read color.swMainGradientDateLeftRightColor.getValue()
                        colorSwMainGradientDateLeftRightColorGetValue = colorSwMainGradientDateLeftRightColor.getValue();
                    }


                    // read safeUnbox(color.swMainGradientDateLeftRightColor.getValue())
                    colorSwMainGradientDateLeftRightColorGetValueSafeUnboxColorSwMainGradientDateLeftRightColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(colorSwMainGradientDateLeftRightColorGetValue);

                    if (color != null) {
                        // read color.swDisableColor
                        colorSwDisableColor = color.getSwDisableColor();
                    }
                    // Id 8 is handled here and id 7 further down, since the line color has a mask
                    // of its own.
                    updateLiveDataRegistration(8, colorSwDisableColor);


                    if (colorSwDisableColor != null) {
                        // read color.swDisableColor.getValue()
                        colorSwDisableColorGetValue = colorSwDisableColor.getValue();
                    }


                    // read safeUnbox(color.swDisableColor.getValue())
                    colorSwDisableColorGetValueSafeUnboxColorSwDisableColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(colorSwDisableColorGetValue);

                    if (color != null) {
                        // read color.swNext
                        colorSwNext = color.getSwNext();
                    }
                    updateLiveDataRegistration(9, colorSwNext);


                    if (colorSwNext != null) {
                        // read color.swNext.getValue()
                        colorSwNextGetValue = colorSwNext.getValue();
                    }


                    // read safeUnbox(color.swNext.getValue())
                    colorSwNextGetValueSafeUnboxColorSwNextGetValue = androidx.databinding.ViewDataBinding.safeUnbox(colorSwNextGetValue);
            }
            // Mask 0x1480 is full rebind, color model set or line color change. Example: with only
            // 0x80 pending, 0x80 & 0x17ff is nonzero but 0x80 & 0x177f is 0, so of the color reads
            // only this block runs.
            if ((dirtyFlags & 0x1480L) != 0) {

                    if (color != null) {
                        // read color.swLineColor
                        colorSwLineColor = color.getSwLineColor();
                    }
                    updateLiveDataRegistration(7, colorSwLineColor);


                    if (colorSwLineColor != null) {
                        // read color.swLineColor.getValue()
                        colorSwLineColorGetValue = colorSwLineColor.getValue();
                    }


                    // read safeUnbox(color.swLineColor.getValue())
                    colorSwLineColorGetValueSafeUnboxColorSwLineColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(colorSwLineColorGetValue);
            }
        }
        // Mask 0x1800: style set or full rebind. A null style leaves all four spacing values at 0,
        // and they are still applied below.
        if ((dirtyFlags & 0x1800L) != 0) {



                if (style != null) {
                    // read style.marginTop
                    styleMarginTop = style.getMarginTop();
                    // read style.marginBottom
                    styleMarginBottom = style.getMarginBottom();
                    // read style.paddingTop
                    stylePaddingTop = style.getPaddingTop();
                    // read style.paddingBottom
                    stylePaddingBottom = style.getPaddingBottom();
                }
        }
        // Mask 0x1408 (full rebind, color model, background 0x8) lies inside 0x177f, so whenever
        // it fires the background value was just re-read above.
        if ((dirtyFlags & 0x1408L) != 0) {

                com.dalnevan.home.adapter.BindingAdapterKt.bindBackgroundColor(this.parent, colorSwBgColorGetValueSafeUnboxColorSwBgColorGetValue);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

                // Margins go on the root layout and paddings on the header view.
                com.dalnevan.home.adapter.BindingAdapterKt.bindMarginBottom(this.parent, styleMarginBottom);
                com.dalnevan.home.adapter.BindingAdapterKt.bindMarginTop(this.parent, styleMarginTop);
                com.dalnevan.home.adapter.BindingAdapterKt.bindPaddingBottom(this.stvHome, stylePaddingBottom);
                com.dalnevan.home.adapter.BindingAdapterKt.bindPaddingTop(this.stvHome, stylePaddingTop);
        }
        if ((dirtyFlags & 0x177fL) != 0) {

                // Arguments go in this order: background, sticky background, icon, title text
                // color, title font, previous, next, disable, gradient, which differs from the id
                // order 0 to 9.
                com.dalnevan.home.adapter.BindingAdapterKt.bindSwipeHeaderTitleView(this.stvHome, colorSwBgColorGetValueSafeUnboxColorSwBgColorGetValue, colorSwStickyBgColorGetValueSafeUnboxColorSwStickyBgColorGetValue, colorSwIconColorGetValueSafeUnboxColorSwIconColorGetValue, colorSwTextTileColorGetValueSafeUnboxColorSwTextTileColorGetValue, colorSwTitleFontGetValueSafeUnboxColorSwTitleFontGetValue, colorSwPreviousGetValueSafeUnboxColorSwPreviousGetValue, colorSwNextGetValueSafeUnboxColorSwNextGetValue, colorSwDisableColorGetValueSafeUnboxColorSwDisableColorGetValue, colorSwMainGradientDateLeftRightColorGetValueSafeUnboxColorSwMainGradientDateLeftRightColorGetValue);
        }
        if ((dirtyFlags & 0x1480L) != 0) {

                // Only the shadow image takes the line color; with a null color model it receives
                // 0.
                com.dalnevan.home.adapter.BindingAdapterKt.bindSwItemLineColor(this.vShadow, colorSwLineColorGetValueSafeUnboxColorSwLineColorGetValue);
        }
    }
}
