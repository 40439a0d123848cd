// Stand-in for the UC game SDK: a call was made before initSdk.
package cn.gundam.sdk.shell.exception;

public class AliNotInitException extends Exception {
}
