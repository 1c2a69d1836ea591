// Stand-in for FML's pre-initialisation event (not served).
package net.minecraftforge.fml.common.event;

public class FMLPreInitializationEvent {
}
