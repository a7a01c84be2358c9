package models;

public final class Chat {
    public String chatId;
}
