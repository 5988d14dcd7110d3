// Stand-in for the mod's host (no reachable registry serves it): only what this project calls.
package com.mojang.authlib;

import java.util.UUID;

public record GameProfile(UUID id, String name) {
}
