/*
 * Converts values into plain saveable forms, with kind choosing one of thirty branches in apply.
 * Except for kind 0, each branch casts the second argument to one expected type and returns a
 * single field, a list or Boolean.FALSE. Nested parts go through SaverRegistry.save with a fitting
 * saver and the SaveScope given as the first argument. Kind 0 instead increments an Integer, and
 * kind 1 refreshes a holder's saved-state map from its registries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ValueConverter implements BinaryFunction {
    public final int kind;

    public ValueConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input, Object value) {
        int kind = this.kind;

        switch (kind) {
            case 0: {
                // Kind 0 unboxes the first argument as an Integer and returns it plus one, so 4
                // becomes 5; the second argument is unused.
                int count = (Integer) input;
                return count + 1;
            }
            case 1: {
                StateHolder holder = (StateHolder) value;
                // Each registry's saveAll result replaces the entry under its key, and an empty
                // result removes that key, so state saved earlier does not linger. Keys in
                // savedStates that have no registry stay as they are.
                Map savedStates = holder.savedStates;
                HashObjectMap registries = holder.registries;
                Object[] keys = registries.keys;
                Object[] values = registries.values;
                long[] controls = registries.controlWords;
                int end = controls.length - 2;
                if (end >= 0) {
                    int group = 0;

                    while (true) {
                        long bitset = controls[group];
                        // Walk only the used slots of each control group.
                        if ((~bitset << 7 & bitset & 0x8080808080808080L) != 0x8080808080808080L) {
                            // groupSize is 8 for every group before end and 7 at end, where
                            // ~(group - end) is -1 and the unsigned shift yields 1; the loop stops
                            // after that group.
                            int groupSize = 8 - (~(group - end) >>> 31);

                            for (int j = 0; j < groupSize; ++j) {
                                if ((bitset & 0xFFL) < 128L) {
                                    int slot = (group << 3) + j;
                                    Object key = keys[slot];
                                    // The cast assumes every registry value is a SaveableRegistry.
                                    Map saved = ((SaveableRegistry) values[slot]).saveAll();
                                    if (saved.isEmpty()) {
                                        savedStates.remove(key);
                                    } else {
                                        savedStates.put(key, saved);
                                    }
                                }

                                bitset >>= 8;
                            }

                            if (groupSize != 8) {
                                break;
                            }
                        }

                        if (group == end) {
                            break;
                        }

                        ++group;
                    }
                }

                // Returns the holder's own map, or null when nothing is saved, which includes an
                // empty registry table.
                return !savedStates.isEmpty() ? savedStates : null;
            }
            case 2: {
                SaveScope scope = (SaveScope) input;
                StyledEntry entry = (StyledEntry) value;
                // Kind 2 saves a pair: the entry value as it is and the style through styleSaver.
                return ArrayUtils.listOf(entry.value, SaverRegistry.save(entry.style, SaverRegistry.styleSaver, scope));
            }
            // Kinds 3, 6, 8, 12 to 16 and 25 to 28 each unwrap a single field from a value type.
            case 3:
                return ((DecorationValue) value).mask;
            case 4: {
                GlyphTransform transform = (GlyphTransform) value;
                // The two floats keep the order scale, then skew.
                return ArrayUtils.listOf(new Float[]{transform.scale, transform.skew});
            }
            case 5: {
                SaveScope scope = (SaveScope) input;
                Indent indent = (Indent) value;
                long firstLine = indent.firstLine;
                // Both indent lengths are rewrapped as ScaledSize so that scaledSizeSaver can
                // encode them; the list holds the first line, then the rest.
                ScaledSize first = new ScaledSize(firstLine);
                StateSaver saver = SaverRegistry.scaledSizeSaver;
                Object savedFirst = SaverRegistry.save(first, saver, scope);
                long restLine = indent.restLine;
                return ArrayUtils.listOf(savedFirst, SaverRegistry.save(new ScaledSize(restLine), saver, scope));
            }
            case 6:
                return ((WeightValue) value).weight;
            case 7: {
                SaveScope scope = (SaveScope) input;
                LinkItem link = (LinkItem) value;
                // Kind 7 saves a link as its target plus its styles saved through linkStylesSaver.
                return ArrayUtils.listOf(link.target, SaverRegistry.save(link.styles, SaverRegistry.linkStylesSaver, scope));
            }
            case 8:
                return ((ShiftValue) value).amount;
            case 9: {
                SaveScope scope = (SaveScope) input;
                List items = (List) value;
                ArrayList saved = new ArrayList<>(items.size());
                int count = items.size();

                for (int i = 0; i < count; i++) {
                    // Each range goes through annotationRangeSaver in list order, into a list
                    // sized up front.
                    saved.add(SaverRegistry.save((AnnotationRange) items.get(i), SaverRegistry.annotationRangeSaver, scope));
                }

                return saved;
            }
            case 10: {
                PackedRange range = (PackedRange) value;
                // Splits the packed long into its high and low 32 bits, high first, so
                // 0x0000000300000007 gives [3, 7].
                return ArrayUtils.listOf(new Integer[]{(int) (range.packed >> 32), (int) (0xffffffffL & range.packed)});
            }
            case 11: {
                SaveScope scope = (SaveScope) input;
                ShadowSpec shadow = (ShadowSpec) value;
                long color = shadow.color;
                Object savedColor = SaverRegistry.save(new ColorValue(color), SaverRegistry.colorSaver, scope);
                long offset = shadow.offset;
                // The result is saved color, saved offset, then blurRadius; the raw color and
                // offset longs are wrapped first so their savers apply.
                return ArrayUtils.listOf(savedColor, SaverRegistry.save(new PackedOffset(offset), SaverRegistry.offsetSaver, scope), shadow.blurRadius);
            }
            case 12:
                return ((AlignValue) value).value;
            case 13:
                return ((DirectionValue) value).value;
            case 14:
                return ((HyphensValue) value).value;
            case 15:
                return ((FontStyleValue) value).value;
            case 16:
                return ((FontSynthesisValue) value).value;
            case 17: {
                SaveScope scope = (SaveScope) input;
                ScaledSize size = (ScaledSize) value;
                long unspecified = ScaledSize.UNSPECIFIED;
                Object result;
                // A size equal to ScaledSize.UNSPECIFIED is saved as Boolean.FALSE instead of a
                // list. Any other size is split into its amount and its unit, with the unit saved
                // through sizeUnitSaver.
                if (size == null ? false : ScaledSize.equalsPacked(size.packed, unspecified)) {
                    result = Boolean.FALSE;
                } else {
                    Float amount = ScaledSize.amountOf(size.packed);
                    long unit = ScaledSize.unitOf(size.packed);
                    result = ArrayUtils.listOf(amount, SaverRegistry.save(new SizeUnit(unit), SaverRegistry.sizeUnitSaver, scope));
                }

                return result;
            }
            case 18: {
                SaveScope scope = (SaveScope) input;
                ClickableItem clickable = (ClickableItem) value;
                // Kind 18 saves a clickable as its tag plus styles, using the same linkStylesSaver
                // as kind 7.
                return ArrayUtils.listOf(clickable.tag, SaverRegistry.save(clickable.styles, SaverRegistry.linkStylesSaver, scope));
            }
            case 19: {
                long unit = ((SizeUnit) value).packed;
                Object result;
                // Only these two packed units get codes, 0 and 1 in that order; any other unit is
                // saved as Boolean.FALSE.
                if (SizeUnit.equalsPacked(unit, 8589934592L)) {
                    result = Integer.valueOf(0);
                } else if (SizeUnit.equalsPacked(unit, 4294967296L)) {
                    result = Integer.valueOf(1);
                } else {
                    result = Boolean.FALSE;
                }

                return result;
            }
            case 20: {
                PackedOffset offset = (PackedOffset) value;
                // One fixed packed offset is saved as Boolean.FALSE. Any other has its high and
                // low 32 bits read as float bits, so 0x3F80000040000000 gives [1.0, 2.0].
                return (offset == null ? false : PackedOffset.equalsPacked(offset.packed, 9205357640488583168L)) ? Boolean.FALSE
                        : ArrayUtils.listOf(new Float[]{Float.valueOf(Float.intBitsToFloat((int) (offset.packed >> 32))),
                        Float.valueOf(Float.intBitsToFloat((int) (0xffffffffL & offset.packed)))});
            }
            case 21: {
                SaveScope scope = (SaveScope) input;
                AnnotationRange range = (AnnotationRange) value;
                Object item = range.item;
                AnnotationKind annotationKind;
                // The item's class picks the AnnotationKind. An item of none of these seven
                // classes throws UnsupportedOperationException.
                if (item instanceof ParagraphSpec) {
                    annotationKind = AnnotationKind.Paragraph;
                } else if (item instanceof SpanSpec) {
                    annotationKind = AnnotationKind.Span;
                } else if (item instanceof VerbatimTtsItem) {
                    annotationKind = AnnotationKind.VerbatimTts;
                } else if (item instanceof UrlItem) {
                    annotationKind = AnnotationKind.Url;
                } else if (item instanceof LinkItem) {
                    annotationKind = AnnotationKind.Link;
                } else if (item instanceof ClickableItem) {
                    annotationKind = AnnotationKind.Clickable;
                } else {
                    if (!(item instanceof StringItem)) {
                        throw new UnsupportedOperationException();
                    }

                    annotationKind = AnnotationKind.String;
                }

                Object savedItem;
                // The cases assume AnnotationKind ordinals run from Paragraph 0 to String 6 in the
                // order tested above. Reordering the enum would pair an item with the wrong cast
                // and saver.
                switch (annotationKind.ordinal()) {
                    case 0:
                        savedItem = SaverRegistry.save((ParagraphSpec) item, SaverRegistry.paragraphSaver, scope);
                        break;
                    case 1:
                        savedItem = SaverRegistry.save((SpanSpec) item, SaverRegistry.spanSaver, scope);
                        break;
                    case 2:
                        savedItem = SaverRegistry.save((VerbatimTtsItem) item, SaverRegistry.verbatimTtsSaver, scope);
                        break;
                    case 3:
                        savedItem = SaverRegistry.save((UrlItem) item, SaverRegistry.urlSaver, scope);
                        break;
                    case 4:
                        savedItem = SaverRegistry.save((LinkItem) item, SaverRegistry.linkSaver, scope);
                        break;
                    case 5:
                        savedItem = SaverRegistry.save((ClickableItem) item, SaverRegistry.clickableSaver, scope);
                        break;
                    case 6:
                        // String items keep their raw value and use no saver.
                        savedItem = ((StringItem) item).value;
                        break;
                    default:
                        ErrorReporter.reportUnmatched();
                        return null;
                }

                // The saved form is kind, saved item, start, end and tag, in that order.
                return ArrayUtils.listOf(annotationKind, savedItem, range.start, range.end, range.tag);
            }
            case 22: {
                SaveScope scope = (SaveScope) input;
                List locales = ((LocaleListItem) value).locales;
                ArrayList saved = new ArrayList<>(locales.size());
                int count = locales.size();

                for (int i = 0; i < count; i++) {
                    // Each locale is saved through localeSaver in list order.
                    saved.add(SaverRegistry.save((LocaleItem) locales.get(i), SaverRegistry.localeSaver, scope));
                }

                return saved;
            }
            case 23:
                // A single locale is stored as its language tag string.
                return ((LocaleItem) value).locale.toLanguageTag();
            case 24: {
                SaveScope scope = (SaveScope) input;
                LineHeightSpec spec = (LineHeightSpec) value;
                float alignment = spec.alignment;
                Object savedAlignment = SaverRegistry.save(new LineAlignment(alignment), SaverRegistry.lineAlignmentSaver, scope);
                int trim = spec.trim;
                Object savedTrim = SaverRegistry.save(new LineTrim(trim), SaverRegistry.lineTrimSaver, scope);
                int mode = spec.mode;
                // Alignment, trim and mode are rewrapped in their value types so that each uses
                // its own saver, and they are listed in that order.
                return ArrayUtils.listOf(savedAlignment, savedTrim, SaverRegistry.save(new LineMode(mode), SaverRegistry.lineModeSaver, scope));
            }
            case 25:
                return ((LineAlignment) value).value;
            case 26:
                return ((LineTrim) value).value;
            case 27:
                return ((LineMode) value).value;
            case 28:
                return ((VerbatimTtsItem) value).verbatim;
            // Kind 29 and any other unmatched kind treat the second argument as a ParagraphSpec.
            // It is saved as a nine-item list of alignment, direction, line height, indent, extra
            // style, line style, line break, hyphens and motion, each through its own saver.
            default: {
                SaveScope scope = (SaveScope) input;
                ParagraphSpec paragraph = (ParagraphSpec) value;
                int alignment = paragraph.alignment;
                Object savedAlignment = SaverRegistry.save(new AlignValue(alignment), SaverRegistry.alignSaver, scope);
                int direction = paragraph.direction;
                Object savedDirection = SaverRegistry.save(new DirectionValue(direction), SaverRegistry.directionSaver, scope);
                long lineHeight = paragraph.lineHeight;
                Object savedLineHeight = SaverRegistry.save(new ScaledSize(lineHeight), SaverRegistry.scaledSizeSaver, scope);
                Indent indent = paragraph.indent;
                Indent noIndent = Indent.NONE;
                // The indent and line style objects go to their savers as they are, while the int
                // and long fields are first wrapped in value types.
                Object savedIndent = SaverRegistry.save(indent, SaverRegistry.indentSaver, scope);
                Object savedExtra = SaverRegistry.save(paragraph.extra, ArrayUtils.extraStyleSaver, scope);
                LineHeightSpec lineStyle = paragraph.lineStyle;
                LineHeightSpec defaultLineStyle = LineHeightSpec.DEFAULT;
                Object savedLineStyle = SaverRegistry.save(lineStyle, SaverRegistry.lineHeightSpecSaver, scope);
                int lineBreak = paragraph.lineBreak;
                Object savedLineBreak = SaverRegistry.save(new LineBreakValue(lineBreak), ArrayUtils.lineBreakSaver, scope);
                int hyphens = paragraph.hyphens;
                return ArrayUtils.listOf(savedAlignment, savedDirection, savedLineHeight, savedIndent, savedExtra, savedLineStyle,
                        savedLineBreak, SaverRegistry.save(new HyphensValue(hyphens), SaverRegistry.hyphensSaver, scope),
                        SaverRegistry.save(paragraph.motion, ArrayUtils.motionSaver, scope));
            }
        }
    }
}
