// Stand-in for Minecraft's net.minecraft.advancements.CriterionTriggerInstance: holds only what this mod calls.
package net.minecraft.advancements;

public interface CriterionTriggerInstance {
}
