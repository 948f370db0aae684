/*
 * Composable surface helpers. surface reads the elevation already provided through sharedDefaults,
 * adds its own offset, and provides the sum together with a content color to its content. Nested
 * surfaces therefore see the accumulated elevation. surfaceModifier builds the border, background
 * and clip chain, and colorAtElevation tints the theme's surface color according to elevation.
 */
package unnamed;

public abstract class SurfaceDefaults {
    public static final ScopedLocal sharedDefaults;

    static {
        DefaultValueFactory factory = new DefaultValueFactory(2);
        sharedDefaults = new ScopedLocal(factory);
    }

    public static final void surface(ElementModifier modifier, SurfaceShape shape, long color, long contentColor, float elevation, StrokeSpec border, ComposeContext composer, int changed, int defaults) {
        // When bit 8 of defaults is set, the content color is derived from color; otherwise the
        // contentColor argument is used.
        long resolvedContentColor = (defaults & 8) != 0 ? ThemeLocals.contentColorFor(color, composer) : contentColor;
        // With bit 0x10 set the elevation offset is 0, otherwise 6; bit 0x20 likewise replaces the
        // shadow elevation with 0 instead of elevation.
        float elevationOffset = (defaults & 0x10) != 0 ? 0.0f : 6.0f;
        float shadowElevation = (defaults & 0x20) != 0 ? 0.0f : elevation;
        ScopedLocal local = SurfaceDefaults.sharedDefaults;
        // Example: an outer surface that provided 6 plus this surface's offset of 6 means the
        // children see 12.
        float absoluteElevation = ((DpValue) composer.consume(local)).value + elevationOffset;
        EqualityHelper.provide(new ProvidedEntry[]{ContentLocals.contentColor.provides(new ColorValue(resolvedContentColor)), local.provides(new DpValue(absoluteElevation))},
                Durations.composableLambda(421772006, new SurfaceContent(modifier, shape, color, absoluteElevation, shadowElevation, border), composer), composer, 56);
    }

    public static final ElementModifier surfaceModifier(ElementModifier modifier, SurfaceShape shape, long color, float borderWidth) {
        EmptyModifier empty = EmptyModifier.INSTANCE;
        // A border is added only for a positive width; a zero or negative width leaves the empty
        // modifier.
        ElementModifier borderModifier = borderWidth > 0.0f ? ResultContract.border(empty, borderWidth, BrushDefaults.DEFAULT, shape, false, SizeDefaults.UNSPECIFIED, SizeDefaults.UNSPECIFIED) : empty;
        // The incoming modifier gets the border first, then a background in color and shape, then
        // a clip to shape.
        return EqualityHelper.clip(BaseCoordinatorBehavior.background(modifier.then(borderModifier).then(empty), color, shape), shape);
    }

    public static final long colorAtElevation(long color, float elevation, ComposeContext composer) {
        ColorPalette palette = (ColorPalette) composer.consume(ThemeLocals.colorScheme);
        boolean tonalEnabled = (Boolean) composer.consume(ThemeLocals.tonalEnabled);
        long surfaceColor = palette.surfaceColor;
        // Only the theme's own surface color is tinted, and only while tonal elevation is enabled;
        // every other color is returned unchanged.
        if (ColorValue.isEqual(color, surfaceColor) && tonalEnabled) {
            if (DpValue.isEqual(elevation, 0.0f)) {
                return surfaceColor;
            }
            // Tint grows logarithmically with the elevation
            color = AppUtils.blendColors(ColorValue.withAlpha(((float) Math.log(elevation + 1.0f) * 4.5f + 2.0f) / 100.0f, palette.tintColor), surfaceColor);
        }
        return color;
    }
}
