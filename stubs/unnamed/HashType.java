// Stand-in for the crypto library's hash types.
package unnamed;

public enum HashType {
    SHA1, SHA224, SHA256, SHA384, SHA512
}
