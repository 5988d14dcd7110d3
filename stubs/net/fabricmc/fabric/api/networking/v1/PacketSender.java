// Stand-in for the mod's host (no reachable registry serves it): only what this project calls.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
