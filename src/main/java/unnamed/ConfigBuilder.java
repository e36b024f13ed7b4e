/*
 * Builder that passes the given message straight to MessageBuilder's constructor.
 */
package unnamed;

public final class ConfigBuilder extends MessageBuilder {
    public ConfigBuilder(BaseMessage configPath) {
        super(configPath);
    }
}
