// Example, a stand-in for the game and a mod that depends on this one: it launches the stand-in
// host, registers a SyntheticItem, writes a stack of it to a packet and prints what is read back.
package example;

import com.bb1.api.synthesis.SyntheticItem;

import net.fabricmc.loader.StandInHost;
import net.minecraft.block.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.NbtCompound;
import net.minecraft.network.PacketByteBuf;
import net.minecraft.util.Identifier;
import net.minecraft.util.registry.Registry;

public class ExampleMod {
  public static void main(String[] args) throws Exception {
    StandInHost.launch();
    Identifier identifier = new Identifier("example:magic_stick");
    new SyntheticItem(Items.STICK, Blocks.DIRT.asItem(), identifier).register();
    PacketByteBuf buf = new PacketByteBuf().writeItemStack(new ItemStack(Registry.ITEM.get(identifier)));
    System.out.println("Read back: " + buf.readItemStack().writeNbt(new NbtCompound()));
  }
}
