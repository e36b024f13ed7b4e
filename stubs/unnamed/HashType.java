// Stand-in for the crypto library's hash types; checkHashAlgorithm accepts ordinals 2 to 4.
package unnamed;

public enum HashType {
    SHA1, SHA224, SHA256, SHA384, SHA512
}
