// Stand-in for the mod's host (no reachable registry serves it): only what this project calls.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.locale.Language;

/** A literal text (args null) or a translation key with its arguments, then the appended parts. */
public class MutableComponent implements Component {
	/**
	 * Only %s and %n$s are read here, so a %% in a translation stays as two percent signs in this
	 * stub, while Minecraft's translatable text shows it as one percent sign.
	 */
	private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?s");

	private final String key;
	private final Object[] args;
	private final List<Component> siblings = new ArrayList<>();
	private Style style = Style.EMPTY;

	MutableComponent(String key, Object[] args) {
		this.key = key;
		this.args = args;
	}

	/** The literal text, or the translation key. */
	public String getKey() {
		return key;
	}

	public Object[] getArgs() {
		return args;
	}

	@Override
	public String getString() {
		StringBuilder text = new StringBuilder();
		if (args == null) {
			text.append(key);
		} else {
			Matcher matcher = ARG.matcher(Language.getInstance().getOrDefault(key));
			int next = 0;
			while (matcher.find()) {
				int index = matcher.group(1) == null ? next++ : Integer.parseInt(matcher.group(1)) - 1;
				Object arg = index < args.length ? args[index] : "";
				String argText = arg instanceof Component component ? component.getString() : String.valueOf(arg);
				matcher.appendReplacement(text, Matcher.quoteReplacement(argText));
			}
			matcher.appendTail(text);
		}
		siblings.forEach(sibling -> text.append(sibling.getString()));
		return text.toString();
	}

	@Override
	public Style getStyle() {
		return style;
	}

	@Override
	public MutableComponent copy() {
		MutableComponent copy = new MutableComponent(key, args);
		copy.style = style;
		copy.siblings.addAll(siblings);
		return copy;
	}

	public MutableComponent withStyle(UnaryOperator<Style> change) {
		style = change.apply(style);
		return this;
	}

	public MutableComponent withColor(TextColor color) {
		return withStyle(current -> current.withColor(color));
	}

	public MutableComponent append(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	public MutableComponent append(String text) {
		return append(Component.literal(text));
	}
}
