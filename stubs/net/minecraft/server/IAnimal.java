/*
 * Stand-in for the host's marker for passive creatures.
 */
package net.minecraft.server;

public interface IAnimal {
}
