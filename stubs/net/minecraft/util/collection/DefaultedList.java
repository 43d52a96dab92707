// Stand-in for Minecraft 1.17's DefaultedList; plain, for the project to compile and run.
package net.minecraft.util.collection;

public class DefaultedList<E> {}
