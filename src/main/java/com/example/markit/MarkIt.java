/*
 * Declares the mod id markit by annotation; Example reads it back.
 */
package com.example.markit;

import net.minecraftforge.fml.common.Mod;

@Mod("markit")
public class MarkIt {
}
