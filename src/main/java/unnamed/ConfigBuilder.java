package unnamed;

public final class ConfigBuilder extends BaseBuilder {
    public ConfigBuilder(BaseMessage configPath) {
        super(configPath);
    }
}
