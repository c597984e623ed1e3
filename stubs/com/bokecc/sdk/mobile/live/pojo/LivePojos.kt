// Stand-ins for the BokeCC live SDK's login results (a streaming service, not rebuilt): the room and viewer a login
// was given; the template, publish state and marquee carry nothing.
package com.bokecc.sdk.mobile.live.pojo

class RoomInfo(val id: String)

class Viewer(val id: String, val name: String)

class TemplateInfo

class PublishInfo

class Marquee
