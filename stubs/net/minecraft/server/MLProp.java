/*
 * Stand-in for the host's ModLoader setting marker: ModLoader sets each marked static field from the
 * mod's config file before the mod is built.
 */
package net.minecraft.server;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface MLProp {
}
