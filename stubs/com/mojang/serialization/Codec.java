// Stand-in for DataFixerUpper.
package com.mojang.serialization;

import com.google.gson.*;

import java.util.*;
import java.util.function.*;

/**
 * Works directly on Gson JSON, unlike DFU, whose Codec uses DynamicOps and DataResult.
 */
public record Codec<A>(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
	public static final Codec<Long> LONG = new Codec<>(JsonPrimitive::new, JsonElement::getAsLong);
	public static final Codec<Boolean> BOOL = new Codec<>(JsonPrimitive::new, JsonElement::getAsBoolean);
	public Codec<List<A>> listOf() {
		return new Codec<>(list -> list.stream().map(encoder).collect(JsonArray::new, JsonArray::add, JsonArray::addAll),
				json -> json.getAsJsonArray().asList().stream().map(decoder).toList());
	}
	public <S> Codec<S> xmap(Function<A, S> to, Function<S, A> from) {
		return new Codec<>(s -> encoder.apply(from.apply(s)), json -> to.apply(decoder.apply(json)));
	}
}
