// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.event.inventory;

import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryInteractEvent {
    private final ClickType click;
    private final Inventory clickedInventory;
    private final SlotType slot_type;
    private final int whichSlot, rawSlot;

    /**
     * The action argument is not stored.
     */
    public InventoryClickEvent(InventoryView view, SlotType type, int slot, ClickType click, InventoryAction action) {
        super(view);
        slot_type = type;
        rawSlot = slot;
        whichSlot = view.convertSlot(slot);
        clickedInventory = view.getInventory(slot);
        this.click = click;
    }

    public SlotType getSlotType() { return slot_type; }
    public ItemStack getCurrentItem() { return slot_type == SlotType.OUTSIDE ? null : getView().getItem(rawSlot); }
    /**
     * Outside the window the stack is dropped and getCurrentItem stays null; Bukkit keeps it in a
     * field.
     */
    public void setCurrentItem(ItemStack stack) { if (slot_type != SlotType.OUTSIDE) getView().setItem(rawSlot, stack); }
    public boolean isRightClick() { return click.isRightClick(); }
    public boolean isLeftClick() { return click.isLeftClick(); }
    public boolean isShiftClick() { return click.isShiftClick(); }
    public Inventory getClickedInventory() { return clickedInventory; }
    public int getSlot() { return whichSlot; }
    public int getRawSlot() { return rawSlot; }
    public ClickType getClick() { return click; }
}
