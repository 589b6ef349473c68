// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

public final class CommandDispatcher<S> {
	private final Map<String, Command<S>> commands = new HashMap<>();

	public void register(LiteralArgumentBuilder<S> command) {
		commands.put(command.literal, command.command);
	}

	public int execute(String input, S source) {
		// Exact literal lookup; real Brigadier parses input, throwing CommandSyntaxException.
		Command<S> command = commands.get(input);
		if (command == null) {
			throw new IllegalArgumentException("Unknown command: " + input);
		}
		return command.run(new CommandContext<>(source));
	}
}
