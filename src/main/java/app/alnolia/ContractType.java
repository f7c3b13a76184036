package app.alnolia;

/**
 * The kind of a declared contract; the statistics store name() (= toString()) and compare 'NORMAL'.
 */
public enum ContractType {
    NORMAL, NULLO, OPEN_NULLO
}
