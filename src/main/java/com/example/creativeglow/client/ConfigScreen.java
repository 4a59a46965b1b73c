/*
 * Settings screen that edits the shared config instance directly: each widget's callback writes
 * its field at once, and onClose saves to disk and returns to the parent. Widgets sit in two
 * 150-pixel columns with rows 24 pixels apart from y 36, and Reset and Done buttons sit at the
 * bottom. Reset replaces the config instance and rebuilds the widgets so they show the fresh
 * defaults.
 */
package com.example.creativeglow.client;

import java.util.function.Consumer;
import java.util.function.IntConsumer;

import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public class ConfigScreen extends Screen {
    /**
     * Vertical distance between rows, leaving 4 pixels under each 20-pixel widget.
     */
    private static final int ROW = 24;
    /**
     * Y of the first row, below the title drawn at y 12.
     */
    private static final int TOP = 36;

    private final Screen parent;

    public ConfigScreen(Screen parent) {
        super(Component.literal("Creative Glow"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // Fetched once per init; after Reset, rebuildWidgets runs init again, so c then refers to
        // the new instance rather than the replaced one.
        CreativeGlowConfig c = CreativeGlowConfig.get();
        // The columns sit either side of the centre: on a 427-wide screen, left starts at 58 and
        // right at 218, each 150 wide with a 10-pixel gap.
        int left = width / 2 - 155;
        int right = width / 2 + 5;

        addRenderableWidget(new StringWidget(width / 2 - 100, 12, 200, 9, title, font));

        // ── left column: what to highlight ──
        toggle(left, 0, "Enabled (` key)", c.enabled, v -> c.enabled = v);
        toggle(left, 1, "Dropped items", c.droppedItems, v -> c.droppedItems = v);
        toggle(left, 2, "Placed blocks", c.placedBlocks, v -> c.placedBlocks = v);
        toggle(left, 3, "Held items (hands)", c.heldItems, v -> c.heldItems = v);
        toggle(left, 4, "Armor", c.armor, v -> c.armor = v);
        toggle(left, 5, "Inventory / hotbar slots", c.guiSlots, v -> c.guiSlots = v);
        toggle(left, 6, "\"Creative\" tooltip line", c.tooltip, v -> c.tooltip = v);

        // ── right column: colours + markers ──
        toggle(right, 0, "Rainbow colours", c.rainbow, v -> c.rainbow = v);
        colorRow(right, 1, "Items", c.colorItems, s -> c.colorItems = s);
        colorRow(right, 2, "Blocks", c.colorBlocks, s -> c.colorBlocks = s);
        colorRow(right, 3, "Worn / held", c.colorWorn, s -> c.colorWorn = s);
        colorRow(right, 4, "Slots", c.colorGui, s -> c.colorGui = s);
        // Slider bounds match the clamp applied in CreativeGlowConfig.load.
        addRenderableWidget(new IntSlider(right, TOP + ROW * 5, 150, 20, "Block range",
                8, 96, c.blockRange, v -> c.blockRange = v));
        addRenderableWidget(new IntSlider(right, TOP + ROW * 6, 150, 20, "Max block outlines",
                16, 1024, c.maxMarkers, v -> c.maxMarkers = v));

        addRenderableWidget(Button.builder(Component.literal("Reset"), b -> {
            CreativeGlowConfig.resetToDefaults();
            rebuildWidgets();
        }).bounds(width / 2 - 100, height - 28, 98, 20).build());
        // Done goes through onClose, so closing this way also saves.
        addRenderableWidget(Button.builder(CommonComponents.GUI_DONE, b -> onClose())
                .bounds(width / 2 + 2, height - 28, 98, 20).build());
    }

    private void toggle(int x, int row, String label, boolean initial, Consumer<Boolean> setter) {
        // Each toggle writes its field the moment it is clicked; nothing is buffered until Done.
        addRenderableWidget(CycleButton.onOffBuilder(initial)
                .create(x, TOP + row * ROW, 150, 20, Component.literal(label), (b, v) -> setter.accept(v)));
    }

    private void colorRow(int x, int row, String label, String initial, Consumer<String> setter) {
        int y = TOP + row * ROW;
        addRenderableWidget(new StringWidget(x, y + 6, 85, 9, Component.literal(label), font));
        // The text box takes the remaining 62 pixels of the 150-pixel column after the 85-pixel
        // label and a 3-pixel gap.
        EditBox box = new EditBox(font, x + 88, y, 62, 20, Component.literal(label));
        // Six characters fit RRGGBB with no alpha.
        box.setMaxLength(6);
        box.setValue(initial);
        box.setResponder(s -> {
            // Only a complete six-digit hex value is stored, upper-cased: typing "ff00a" leaves
            // the old colour, and "ff00aa" stores "FF00AA".
            if (s.matches("[0-9a-fA-F]{6}")) setter.accept(s.toUpperCase());
        });
        addRenderableWidget(box);
    }

    @Override
    public void onClose() {
        CreativeGlowConfig.save();
        // parent is null when the screen was opened from the key bindings.
        minecraft.setScreenAndShow(parent);
    }

    /**
     * Integer slider that shows "label: value" and writes each new integer straight into the
     * config through setter.
     */
    private static class IntSlider extends AbstractSliderButton {
        private final String label;
        private final int min, max;
        private final IntConsumer setter;

        IntSlider(int x, int y, int w, int h, String label, int min, int max, int value,
                  IntConsumer setter) {
            // The start position is the value's fraction of the range: blockRange 48 in 8..96
            // gives (48-8)/88 ≈ 0.4545.
            super(x, y, w, h, Component.empty(),
                    (value - min) / (double) (max - min));
            this.label = label;
            this.min = min;
            this.max = max;
            this.setter = setter;
            // Called again here, now that label is set, so the first caption appears.
            updateMessage();
        }

        private int current() {
            // Maps the fraction back to an integer: 0.4545 gives 8 + round(39.996) = 48.
            return min + (int) Math.round(value * (max - min));
        }

        @Override
        protected void updateMessage() {
            if (label == null) return; // not yet set while still constructing
            setMessage(Component.literal(label + ": " + current()));
        }

        @Override
        protected void applyValue() {
            // Runs when the slider value changes, storing the rounded integer in the config.
            setter.accept(current());
        }
    }
}
