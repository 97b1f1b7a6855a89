// Stand-in for DataFixerUpper's Codec (not its code): only the codecs the persistent component types name.
package com.mojang.serialization;

public interface Codec<A> {
    Codec<Boolean> BOOL = new Codec<>() { };
    Codec<Integer> INT = new Codec<>() { };
}
