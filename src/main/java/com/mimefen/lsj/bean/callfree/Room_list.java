/*
 * Holds one room entry as five String fields, each set and read through its own setter and getter
 * with no checks. It does not implement Serializable, so Java serialization of an object that
 * holds one fails with NotSerializableException.
 */
package com.mimefen.lsj.bean.callfree;

public class Room_list {
    private String room_id;
    private String room_name;
    private String room_type;
    private String enter_num;
    private String enter_time;

    public void setRoom_id(String room_id){
        this.room_id = room_id;
    }
    public String getRoom_id(){
        return this.room_id;
    }
    public void setRoom_name(String room_name){
        this.room_name = room_name;
    }
    public String getRoom_name(){
        return this.room_name;
    }
    public void setRoom_type(String room_type){
        this.room_type = room_type;
    }
    public String getRoom_type(){
        return this.room_type;
    }
    public void setEnter_num(String enter_num){
        this.enter_num = enter_num;
    }
    public String getEnter_num(){
        return this.enter_num;
    }
    public void setEnter_time(String enter_time){
        this.enter_time = enter_time;
    }
    public String getEnter_time(){
        return this.enter_time;
    }
}
