// Stand-in for Mojang's DataFixerUpper com.mojang.datafixers.types.Type: holds only what this mod calls (passed as null).
package com.mojang.datafixers.types;

public abstract class Type<A> {}
