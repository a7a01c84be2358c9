package data;

public class DataManager {
}
