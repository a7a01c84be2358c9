package modules;

public enum ModuleType {
    CHAT
}
