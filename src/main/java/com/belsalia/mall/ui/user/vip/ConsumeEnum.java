/*
 * Maps a consume type code to a display alias and a numeric tag id. Both static lookups walk the
 * constants in declaration order and match the code by exact, case-sensitive string equality.
 */
package com.belsalia.mall.ui.user.vip;

public enum ConsumeEnum {
    HUYUE("REVENUE","虎跃","虎跃商品",358),
    BEISI("PETFECT","贝思倍健","贝思倍健",332),
    NORMAL("OTHER","普通商品","普通商品",-100);

    private String consumeType;
    private String consumeName;
    private String alias;
    private int tagId;

    ConsumeEnum(String consumeType, String consumeName, String alias, int tagId) {
        this.consumeType = consumeType;
        this.consumeName = consumeName;
        this.alias = alias;
        this.tagId = tagId;
    }

    public String getConsumeType() {
        return consumeType;
    }

    /**
     * Returns null when no constant's type matches, which includes a null argument.
     */
    public static String getConsumeAlias(String consumeType){
        for (ConsumeEnum e:ConsumeEnum.values()){
            if (e.getConsumeType().equals(consumeType)){
                return e.alias;
            }

        }
        return null;
    }
    /**
     * An unmatched or null type yields -1, which differs from the -100 stored for the OTHER type.
     */
    public static int getTagId(String consumeType){
        for (ConsumeEnum e:ConsumeEnum.values()){
            if (e.getConsumeType().equals(consumeType)){
                return e.tagId;
            }

        }
        return -1;
    }
}
