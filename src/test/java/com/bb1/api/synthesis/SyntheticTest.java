/*
 * Exercises the synthetic item and block providers through the registries after a launch with the
 * default config. It checks several things: only the first registration of an identifier is kept,
 * and a wrapper item keeps its own identity and the wrapped item's settings. A block also gets a
 * matching item. With previewMode on, the display item is sent in place of the item and a
 * Synthetic compound is added.
 */
package com.bb1.api.synthesis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bb1.api.Loader;

import java.nio.file.Files;
import java.nio.file.Paths;

import net.fabricmc.loader.StandInHost;
import net.minecraft.block.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.NbtCompound;
import net.minecraft.network.PacketByteBuf;
import net.minecraft.util.Identifier;
import net.minecraft.util.registry.Registry;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SyntheticTest {

  @BeforeAll
  static void start() throws Exception {
    // The default config leaves previewMode false and no provider blocked.
    Files.deleteIfExists(Paths.get("config", "bfapi.json"));
    StandInHost.launch();
  }

  private static SyntheticItem wrapped(String id) {
    // An id that is not registered gives Registry.ITEM's default item, and the cast then throws
    // ClassCastException.
    return ((BFAPISyntheticItemProvider.SyntheticWrappedItem) Registry.ITEM.get(new Identifier(id))).getWrappedSyntheticObject();
  }

  @Test
  void syntheticItemsAreRegisteredOncePerIdentifier() {
    // maxCount 16 on the wrapped item lets the test see that the registered wrapper takes the
    // wrapped item's settings.
    SyntheticItem wand = new SyntheticItem(new Item(new Item.Settings().maxCount(16)), null, new Identifier("test:wand"));
    wand.register();
    // The same identifier again; the assertions expect this registration to be ignored, so wand
    // stays.
    new SyntheticItem(Items.STICK, null, new Identifier("test:wand")).register();
    // The {} makes an anonymous subclass, to show that subclasses register like SyntheticItem
    // itself.
    SyntheticItem subclass = new SyntheticItem(Items.STICK, null, new Identifier("test:staff")) {};
    subclass.register();

    assertSame(wand, wrapped("test:wand"));
    assertEquals(16, Registry.ITEM.get(new Identifier("test:wand")).getMaxCount());
    assertSame(subclass, wrapped("test:staff"));
  }

  @Test
  void wrappedItemIsItsOwnItem() {
    new SyntheticItem(Items.STICK, null, new Identifier("test:twig")).register();
    Item wrapper = Registry.ITEM.get(new Identifier("test:twig"));

    // equals is called on the wrapper directly: it must equal itself and differ from the wrapped
    // STICK.
    assertTrue(wrapper.equals(wrapper));
    assertFalse(wrapper.equals(Items.STICK));
    // The default stack must carry the wrapper, not the wrapped item.
    assertSame(wrapper, wrapper.getDefaultStack().getItem());
  }

  @Test
  void syntheticBlockGivesItsItemAndBlock() {
    SyntheticBlock block = new SyntheticBlock(Blocks.DIRT, null, new Identifier("test:soil"));
    block.register();

    // Registering a block also registers an item under the same identifier, wrapping the same
    // SyntheticBlock.
    assertSame(block, wrapped("test:soil"));
    BFAPISyntheticBlockProvider.SyntheticWrappedBlock wrappedBlock =
        (BFAPISyntheticBlockProvider.SyntheticWrappedBlock) Registry.BLOCK.get(new Identifier("test:soil"));
    assertSame(block, wrappedBlock.getWrappedSyntheticObject());
    assertSame(Registry.ITEM.get(new Identifier("test:soil")), wrappedBlock.asItem());

    // A wrapped block made before its item is registered still maps to that item.
    SyntheticBlock early = new SyntheticBlock(Blocks.DIRT, null, new Identifier("test:loam"));
    // Built by hand before early.register(), so its item cannot exist yet at construction; asItem
    // called afterwards must still return it.
    BFAPISyntheticBlockProvider.SyntheticWrappedBlock earlyBlock = new BFAPISyntheticBlockProvider.SyntheticWrappedBlock(early);
    early.register();
    assertSame(Registry.ITEM.get(new Identifier("test:loam")), earlyBlock.asItem());
  }

  @Test
  void previewModeSendsTheDisplayStackWithTheSyntheticCompound() {
    // The second argument is the display item; in preview mode the stack goes out as this item.
    new SyntheticItem(Items.STICK, Blocks.DIRT.asItem(), new Identifier("test:rod")).register();
    // A null display item, so the test checks this block only for its BlockInfo.
    new SyntheticBlock(Blocks.DIRT, null, new Identifier("test:clay")).register();
    PacketByteBuf buf = new PacketByteBuf();

    // previewMode lives on the shared Loader.CONFIG and is read at write time, so it is set before
    // each write; it stays true after this test.
    Loader.CONFIG.previewMode = false;
    buf.writeItemStack(new ItemStack(Registry.ITEM.get(new Identifier("test:rod"))));
    // With preview off the stack goes out with its own synthetic id and no tag.
    assertEquals("{id:\"test:rod\",Count:1}", buf.readItemStack().writeNbt(new NbtCompound()).toString());

    Loader.CONFIG.previewMode = true;
    buf.writeItemStack(new ItemStack(Registry.ITEM.get(new Identifier("test:rod"))));
    ItemStack item = buf.readItemStack();
    buf.writeItemStack(new ItemStack(Registry.ITEM.get(new Identifier("test:clay"))));
    NbtCompound block = buf.readItemStack().getTag().getCompound("Synthetic");

    assertSame(Blocks.DIRT.asItem(), item.getItem());
    NbtCompound synthetic = item.getTag().getCompound("Synthetic");
    assertEquals("test:rod", synthetic.getString("syntheticIdentifier"));
    // A synthetic item carries ClassInfo and ItemInfo but no BlockInfo.
    assertTrue(synthetic.contains("ClassInfo") && synthetic.contains("ItemInfo") && !synthetic.contains("BlockInfo"));
    // The block's BlockInfo holds the wrapped block's toString form under display.state.
    assertEquals("Block{minecraft:dirt}", block.getCompound("BlockInfo").getCompound("display").getString("state"));
  }
}
