package cn.smssdk.wrapper;

/**
 * Stand-in for Mob SMSSDK's TokenVerifyResult (not the library's code): the data of a token
 * verification, which this stand-in never performs; callers only cast to it.
 */
public class TokenVerifyResult {
}
